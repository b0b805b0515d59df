// Stand-in for a support-library internal (the epicenter callback type that CompatUtils passes on).
package android.support.a.a;

public interface aw
{
}

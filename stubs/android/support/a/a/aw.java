// Stand-in for a support-library internal (the epicenter callback type that android.support.a.a.d passes on).
package android.support.a.a;

public interface aw
{
}

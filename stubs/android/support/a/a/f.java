// Stand-in for a support-library internal (the owner passed to CompatUtils's constructor).
package android.support.a.a;

public class f
{
}

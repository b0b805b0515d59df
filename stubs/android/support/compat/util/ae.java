// Stand-in for a support-library internal: the pet listener type that PetController keeps a list of.
package android.support.compat.util;

public interface ae
{
}

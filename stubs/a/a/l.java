// Stand-in for the tween engine's TweenAccessor under its obfuscated name (a = get values, b = set values).
package a.a;

public interface l
{
	int a(Object target, int type, float[] values);

	void b(Object target, int type, float[] values);
}

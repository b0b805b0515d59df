// Stand-in for the tween engine's TweenCallback under its obfuscated name, given the event type (8 = complete).
package a.a;

public interface m
{
	void m(int type);
}

// Stand-in for an outside marker interface that NotificationManager implements.
package common.base;

public interface Manager
{
}

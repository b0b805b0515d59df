// Stand-in for an outside marker interface that ShopPricing implements.
package core.api;

public interface Marker
{
}

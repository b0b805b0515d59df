/*
 * Lays out one FeatureItem per feature of the given shop item in a single row, 10 units apart;
 * with no features the table has no cells.
 */
package com.dalbelia.kimmo.ui;

import com.dalbelia.kimmo.proguard.Feature;
import com.dalbelia.kimmo.resources.ItemFactory;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class FeatureList extends LayoutTable {
    
    public FeatureList(ShopItemActor shopItemActor) {
        for(Feature feature : ItemFactory.getFeatures(shopItemActor)) {
            FeatureItem featureItem = new FeatureItem(this, feature);
            add(featureItem).padRight(10);
        }
        
        pack();
    }
}

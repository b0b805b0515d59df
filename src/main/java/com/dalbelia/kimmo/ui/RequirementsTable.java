/*
 * Builds a row of level chips: the pet level always comes first, followed by an alchemy or fitness
 * chip for each requirement of those types, in the requirements' order.
 */
package com.dalbelia.kimmo.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.LevelType;
import com.dalbelia.kimmo.proguard.enums.RequirementType;

public final class RequirementsTable extends Table {
    
    private Table petTable;
    private Table alchemyTable;
    private Table fitnessTable;
    
    public RequirementsTable() {
        update();
    }
    
    public final void update() {
        // clear drops earlier chips so each call to update or setRequirements starts from an empty
        // row.
        clear();
        
        petTable = new StatsTable(LevelType.PET);
        add(petTable).padRight(5).left();
        
        pack();
    }
    
    public final void setRequirements(Array<Requirement> requirements) {        
        clear();
        
        petTable = new StatsTable(LevelType.PET);
        add(petTable).padRight(5).left();
        
        // Types other than ALCHEMY and FITNESS add nothing; two requirements of the same type add
        // two chips, and the field keeps the last one.
        for(Requirement req : requirements) {
            if(req.type == RequirementType.ALCHEMY) {
                alchemyTable = new StatsTable(LevelType.ALCHEMY);
                add(alchemyTable).left();
            } else if(req.type == RequirementType.FITNESS) {
                fitnessTable = new StatsTable(LevelType.FITNESS);
                add(fitnessTable).left();
            }
        }
        
        pack();
    }
}

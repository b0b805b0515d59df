package com.dalbelia.kimmo.connect3.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.widget.Effect;

final class StarsEffectPool extends Pool<Effect> {

    private Connect3Board board;

    StarsEffectPool(Connect3Board board) {
        this.board = board;
    }

    @Override
    protected final Effect newObject() {
        // The name "stars" is what Connect3Board.onEffectComplete matches to return this effect to
        // its pool.
        return new Effect(Gdx.files.internal("particles/stars"), Gdx.files.internal("particles"), board, "stars");
    }
}

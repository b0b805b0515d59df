/*
 * Moves a piece with the pointer and decides the outcome of a drop. touchDown and drag convert the
 * raw pointer through the shared KimmoGame camera and touchPoint, place the piece beside the
 * finger and keep it on screen. dragStop puts the piece on the board when their bounds overlap and
 * canPlace agrees; otherwise the piece returns to its tray target.
 */
package com.dalbelia.kimmo.d.blocks.piece;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dalbelia.kimmo.KimmoGame;

final class PieceDragListener extends DragListener {

    private Piece piece;

    PieceDragListener(Piece piece) {
        this.piece = piece;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Gdx.input gives window coordinates, which unproject turns into world coordinates in the
        // shared touchPoint vector.
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        // The piece sits left of the pointer by its width plus 120 px, so the finger does not
        // cover it. It is then clamped to x from 0 to totalWidth minus width and y from 0 to
        // totalHeight minus height.
        piece.setPosition(
                KimmoGame.touchPoint.x - piece.getWidth() - 120,
                KimmoGame.touchPoint.y);
        if (piece.getX() < 0) {
            piece.setX(0);
        }
        if (piece.getX() > KimmoGame.totalWidth - piece.getWidth()) {
            piece.setX(KimmoGame.totalWidth - piece.getWidth());
        }
        if (piece.getY() < 0) {
            piece.setY(0);
        }
        if (piece.getY() > KimmoGame.totalHeight - piece.getHeight()) {
            piece.setY(KimmoGame.totalHeight - piece.getHeight());
        }
        // Brought to the front of its parent so it draws above the board and the other tray pieces
        // while held.
        piece.toFront();
        // super.touchDown records the touch, so DragListener can later report drag and dragStop.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Repeats touchDown's placement for each move.
        KimmoGame.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        KimmoGame.camera.unproject(KimmoGame.touchPoint);
        piece.setPosition(
                KimmoGame.touchPoint.x - piece.getWidth() - 120,
                KimmoGame.touchPoint.y);
        if (piece.getX() < 0) {
            piece.setX(0);
        }
        if (piece.getX() > KimmoGame.totalWidth - piece.getWidth()) {
            piece.setX(KimmoGame.totalWidth - piece.getWidth());
        }
        if (piece.getY() < 0) {
            piece.setY(0);
        }
        if (piece.getY() > KimmoGame.totalHeight - piece.getHeight()) {
            piece.setY(KimmoGame.totalHeight - piece.getHeight());
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Bounds overlap is a coarse first test. canPlace then snaps the piece to the grid and
        // checks range and occupancy, and any failure sends the piece home.
        if (Intersector.overlaps(piece.getBounds(), piece.screen.board.getBounds())) {
            if (piece.screen.board.canPlace(piece)) {
                piece.screen.board.placePiece(piece);
            } else {
                piece.setPosition(piece.targetX, piece.targetY);
            }
        } else {
            piece.setPosition(piece.targetX, piece.targetY);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        piece.setPosition(piece.targetX, piece.targetY);
    }

}

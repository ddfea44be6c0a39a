/*
 * Interpolates a floating gift view's x, y, scaleX, scaleY and alpha together, so one animator can
 * move, scale and fade a PTFloatingGiftViewPosition between two states.
 */
package com.galvavik.android.room.widget;

import android.animation.TypeEvaluator;

import com.galvavik.android.room.bean.PTFloatingGiftViewPosition;

public class FloatingGiftPositionEvaluator implements TypeEvaluator<PTFloatingGiftViewPosition> {
    @Override // android.animation.TypeEvaluator
    public PTFloatingGiftViewPosition evaluate(float fraction, PTFloatingGiftViewPosition position1, PTFloatingGiftViewPosition position2) {
        float positionX = position1.getX();
        float tagetPositionX = position2.getX();
        float positionY = position1.getY();
        float tagetPositionY = position2.getY();
        float alpha1 = position1.getAlpha();
        float alpha2 = position2.getAlpha();
        float scaleX1 = position1.getScaleX();
        float scaleX2 = position2.getScaleX();
        float scaleY1 = position1.getScaleY();
        // Each property is start + (end - start) * fraction, so x from 10 to 30 at fraction 0.25
        // gives 15. A new position object is built for every frame.
        return new PTFloatingGiftViewPosition(positionX + ((tagetPositionX - positionX) * fraction), positionY + ((tagetPositionY - positionY) * fraction), scaleX1 + ((scaleX2 - scaleX1) * fraction), scaleY1 + (fraction * (position2.getScaleY() - scaleY1)), alpha1 + ((alpha2 - alpha1) * fraction));
    }
}

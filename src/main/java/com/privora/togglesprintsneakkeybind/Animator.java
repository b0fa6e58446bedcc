/*
 * Eases a stored 0–1 progress toward 1 when visible and toward 0 when not, keeping it between
 * calls.
 */
package com.privora.togglesprintsneakkeybind;

public final class Animator {
    private float progress = 0.0f;

    public float animate(boolean visible, float delta, float inSpeed, float outSpeed) {
        float target = visible ? 1.0f : 0.0f;
        float speed = visible ? inSpeed : outSpeed;
        // For example, at speed 0.9 a delta of 1 closes 90% of the gap and a delta of 2 closes
        // 99%.
        float t = 1.0f - (float) Math.pow(1.0f - speed, delta);

        progress += (target - progress) * t;

        if (Math.abs(progress - target) < 0.005f) {
            progress = target;
        }

        return progress;
    }
}

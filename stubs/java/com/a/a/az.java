/*
 * Working replacement for nineoldandroids' ValueAnimator.AnimatorUpdateListener under its
 * obfuscated name com.a.a.az: called by com.a.a.as on each animation frame.
 */
package com.a.a;

public interface az {
	void a(as animation);
}

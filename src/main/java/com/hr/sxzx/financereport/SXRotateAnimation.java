/*
 * Rotates a view by adding a swept angle to a given starting angle. It records the last angle
 * drawn, which getLastDegreesDegrees returns.
 */
package com.hr.sxzx.financereport;

import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class SXRotateAnimation extends RotateAnimation{
	@SuppressWarnings("unused")
	private static final String TAG = "" + SXRotateAnimation.class.getSimpleName();

	/**
	 * Updated on every frame, so after the animation ends it holds the final angle reached.
	 */
	private float mLastDegrees;

    private float mCurrentDegrees;

    private float mPivotX;

    private float mPivotY;

    private float mToDegrees;

	public SXRotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float currentDegrees) {
		super(fromDegrees, toDegrees, pivotX, pivotY);
		mToDegrees = toDegrees;
		mPivotX = pivotX;
		mPivotY = pivotY;
		mCurrentDegrees = currentDegrees;
	}

	public void setCurrentDegrees(float currentDegrees) {
		mCurrentDegrees = currentDegrees;
	}

	public void setPivotX(float pivotX) {
		this.mPivotX = pivotX;
	}

	public void setPivotY(float pivotY) {
		this.mPivotY = pivotY;
	}

	public float getLastDegreesDegrees() {
		return mLastDegrees;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// mToDegrees acts as a sweep added to mCurrentDegrees, and fromDegrees plays no part here.
		// With a current angle of 30 and mToDegrees of 90, time 0.5 gives 75 and time 1 gives 120.
		// The pivots are passed straight to the matrix.
		float degrees = mCurrentDegrees + (mToDegrees * interpolatedTime);
		t.getMatrix().setRotate(degrees, mPivotX, mPivotY);
		mLastDegrees = degrees;
	}
}

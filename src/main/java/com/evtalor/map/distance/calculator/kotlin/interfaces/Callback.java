package com.evtalor.map.distance.calculator.kotlin.interfaces;

/**
 * Use (Object)  to replace
 * Single callback
 * // ------------------------------------------------------------------------------------
 * public void onSuccess(Callback<Object> callback){
 * callback.call(Object);
 * }
 * // ------------------------------------------------------------------------------------
 *
 *
 * Multiple callback
 * // ------------------------------------------------------------------------------------
 * public void onSuccess(Callback<Object> callback, Callback<Object> callback2){
 * callback.call(Object);
 * callback2.call(Object);
 * }
 * // ------------------------------------------------------------------------------------
 *
 * (Object ) as per you requirement.
 */
public interface Callback<T> {
    /**
     * Having one abstract method lets a lambda or method reference implement it; a method taking
     * several callbacks must invoke each one itself, in the order it chooses.
     */
    void call(T mValue);
}

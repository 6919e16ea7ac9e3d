package com.cysanex.base.viewmodel

/**
 * The second name under which the code uses [SingleLiveEvent]: each value set is delivered at
 * most once to each observer.
 */
public class SingleLiveEvent2<T> : SingleLiveEvent<T>()

/*
 * Declares an empty public class with no fields or methods, marked to suppress unused warnings.
 */
package com.lormetia.escan;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}

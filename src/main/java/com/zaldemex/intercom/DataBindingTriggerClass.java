package com.zaldemex.intercom;

/**
 * trigger databinding to generate BR class
 */
@SuppressWarnings("ALL")
public class DataBindingTriggerClass {
}

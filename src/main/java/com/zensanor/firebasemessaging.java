package com.zensanor;

/**
 * Module that the other modules only name as a field type.
 */
public class firebasemessaging {
}

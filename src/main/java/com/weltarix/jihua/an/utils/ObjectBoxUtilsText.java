/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.weltarix.jihua.an.utils;

public class ObjectBoxUtilsText {}

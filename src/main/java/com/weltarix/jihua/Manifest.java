/*
 * Holds custom permission names as string constants in a nested permission class, so code can
 * refer to them by field instead of repeating the literals.
 */
package com.weltarix.jihua;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.weltarix.jihua.an.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.weltarix.jihua.an.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.weltarix.jihua.an.permission.MIPUSH_RECEIVE";
    public static final String bridge = "com.weltarix.jihua.an.andpermission.bridge";
  }
}

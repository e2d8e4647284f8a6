package com.prinelio.learning;

/**
 * Generated-style companion: the binding property ids, the same numbers as
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int checked = 4;

  public static final int content = 6;

  public static final int title = 30;
}

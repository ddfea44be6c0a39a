/*
 * Empty final class: it declares no fields, constructors or methods.
 */
package com.base.sys.utils;

public final class ConstantsHolder {
}

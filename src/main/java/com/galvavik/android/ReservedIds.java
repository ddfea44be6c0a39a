/*
 * Declares an empty final class with no members of its own.
 */
package com.galvavik.android;

public final class ReservedIds {
}

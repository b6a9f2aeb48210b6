/*
 * Empty final class in the app package, declaring no members.
 */
package com.lanretix.mmsgaze;

public final class Manifest {}

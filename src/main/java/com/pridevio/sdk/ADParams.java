/*
 * What the game asks of an ad show; the reward video plugin needs nothing from it yet.
 */
package com.pridevio.sdk;

public class ADParams {
}

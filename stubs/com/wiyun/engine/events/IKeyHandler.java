/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): marks a
 * layer that handles keys; the Back key reaches it through Layer.onBackButton().
 */
package com.wiyun.engine.events;

public interface IKeyHandler {
}

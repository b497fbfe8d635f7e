/*
 * Declares an empty class with no state or behaviour.
 */
package com.ld.playgame.api

class GameDetails

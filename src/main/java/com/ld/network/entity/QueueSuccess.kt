/*
 * Declares an empty class with no state; the test uses it as the data type of onMessageArrive.
 */
package com.ld.network.entity

class QueueSuccess

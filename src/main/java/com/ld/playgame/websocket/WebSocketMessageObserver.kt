/*
 * Receives typed QueueSuccess messages; onGameDetails does nothing by default, so overriding it is
 * optional.
 */
package com.ld.playgame.websocket

import com.ld.network.entity.QueueSuccess
import com.ld.playgame.api.GameDetails

interface WebSocketMessageObserver {
    fun onMessageArrive(type: Int,data: QueueSuccess)

    fun onGameDetails(gameDetails: GameDetails?) {

    }

}

package com.belronex.passengerapp.service

import kotlinx.coroutines.runBlocking
import android.annotation.SuppressLint
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import app.messaging.HiltMessagingService
import notification.NotificationData
import com.google.firebase.messaging.RemoteMessage
import sendnotification.SendNotificationUseCase
import updatedevice.UpdateDeviceUseCase
import javax.inject.Inject

class PassengerAppMessagingService : HiltMessagingService() {

    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: UpdateDeviceUseCase

    @SuppressLint("ResourceType")
    override fun onMessageReceived(message: RemoteMessage) {
        // The data map leaves out the messaging-internal keys (google.*, gcm.*, from,
        // message_type, collapse_key) and any value that is not a string.
        val data = message.data
        // collapse_key is not part of data, so it is read on its own. It becomes the notification
        // id, and a message without one passes null to send.
        val collapseKey = message.collapseKey

        sendNotificationUseCase.send(
            collapseKey?.let { id ->
                NotificationData(
                    id = id,
                    body = data["message"],
                    data = data,
                    // colour resource read as its string value
                    backgroundColor = resources.getString(R.color.colorPrimary),
                    ttl = 60 * 60 * 1000L, // 1 hour
                    channelGroup = data["link"]
                )
            }
        )
    }

    override fun onNewToken(token: String) {
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.execute(token)
        }
    }
}

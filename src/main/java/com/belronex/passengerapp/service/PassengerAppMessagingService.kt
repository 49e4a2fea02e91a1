package com.belronex.passengerapp.service

import kotlinx.coroutines.runBlocking
import android.annotation.SuppressLint
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import app.messaging.HiltMessagingService
import notification.NotificationData
import oa.z_2
import s.a_2
import sendnotification.SendNotificationUseCase
import updatedevice.UpdateDeviceUseCase
import javax.inject.Inject

class PassengerAppMessagingService : HiltMessagingService() {

    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: UpdateDeviceUseCase

    @SuppressLint("ResourceType")
    override fun d(message: z_2) {
        // Build the data map lazily, skipping the messaging-internal keys
        if (message.d == null) {
            val bundle = message.c
            val data = a_2<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle[key]
                // Values that are not strings are dropped, so data only ever holds string pairs.
                if (value is String) {
                    if (key.startsWith("google.")
                        || key.startsWith("gcm.")
                        || key == "from"
                        || key == "message_type"
                        || key == "collapse_key"
                    ) {
                        continue
                    }
                    data[key] = value
                }
            }
            // The map is kept on message.d, so a later call for the same message skips this loop.
            message.d = data
        }

        val data = message.d
        // collapse_key is filtered out of data above, so it is read from the raw bundle. It
        // becomes the notification id, and a message without one passes null to send.
        val collapseKey = message.c.getString("collapse_key")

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

    override fun e(token: String) {
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.execute()
        }
    }
}

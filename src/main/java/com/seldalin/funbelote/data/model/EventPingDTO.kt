package com.seldalin.funbelote.data.model

 /**
  * Holds only a timestamp and, unlike the payload classes, does not extend EventDTO.
  */
 data class EventPingDTO(val timestamp: Long)

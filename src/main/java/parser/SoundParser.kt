@file:JvmName("SoundParser")

package parser

import app.focus.Sound
import org.json.JSONObject

/** A track from its JSON form (Sound.toJson's keys). */
fun parseSound(json: JSONObject): Sound = Sound.fromJson(json)

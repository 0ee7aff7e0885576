package common

import com.google.gson.Gson

/** The Gson the domestic-work view models read their navigation arguments and answers with. */
fun createGson(): Gson = Gson()

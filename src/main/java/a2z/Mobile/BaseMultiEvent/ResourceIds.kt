package a2z.Mobile.BaseMultiEvent

import a2z.Mobile.Event3470.R

object ResourceIds {
    object ViewIds {
        val recyclerView = R.id.recyclerView
    }
}

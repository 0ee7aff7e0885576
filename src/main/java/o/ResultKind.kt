package o

/** What a work-place step hands back (LavoratoriDomesticiLuogoLavoroViewModel.onResult): the whole draft or its work place. */
enum class ResultKind { BEAN_LAVORATORE, LUOGO_LAVORO }

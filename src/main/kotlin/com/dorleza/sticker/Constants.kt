package com.dorleza.sticker

/** Hawk key under which StickerPackListActivity stores the scanned sticker packs. */
val HAWK_KEY_STICKERPACKS = "sticker_packs"

/** Authority of StickerContentProvider, through which WhatsApp reads the packs. */
const val STICKER_CONTENT_PROVIDER_AUTHORITY = "com.dorleza.stickercontentprovider"

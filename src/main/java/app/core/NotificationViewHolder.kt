package app.core

import androidx.recyclerview.widget.RecyclerView
import it.inps.mobile.app.servizi.activity.databinding.ItemRowNotificaBinding

/** A row of the stored-notifications list. */
class NotificationViewHolder(@JvmField val binding: ItemRowNotificaBinding) : RecyclerView.ViewHolder(binding.root)

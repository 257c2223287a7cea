/*
 * Extension properties over BRVAH's getters and setters, so Kotlin code can read and assign item
 * and child click listeners with property syntax. Assigning null passes null straight to the
 * setter.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The adapters' click listeners as properties, the way the screens assign them; BRVAH exposes
 * them as a setter and a getter.
 */
var BaseQuickAdapter<*, *>.onItemClickListener: OnItemClickListener?
    get() = getOnItemClickListener()
    set(listener) = setOnItemClickListener(listener)

var BaseQuickAdapter<*, *>.onItemChildClickListener: OnItemChildClickListener?
    get() = getOnItemChildClickListener()
    set(listener) = setOnItemChildClickListener(listener)

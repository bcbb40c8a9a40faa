/*
 * Holds one subscription option: display name, price text, selection flag and skuId.
 */
package com.example.fontkeyboard.ui.dataclasses

data class SubscriptionModel(

        var subPackageName:String,
        var priceText:String,
        var isSelected:Boolean,
        var skuId:String
)

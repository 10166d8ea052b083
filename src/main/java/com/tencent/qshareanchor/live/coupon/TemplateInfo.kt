/*
 * Holds one coupon template with its nested parts and selection flags, and flattens it to an
 * Android Parcel so it can be passed between components. writeToParcel writes each field in
 * declaration order, nested objects through their own writeToParcel and lists as a size followed
 * by the items. The private constructor, reached through CREATOR, reads the same sequence back, so
 * both sides must change together.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * isSelect and isSpace are the only mutable fields. As var members of a data class they take part
 * in equals and hashCode, so changing them on an item held in a hash-based collection changes its
 * hash.
 */
@Keep
data class TemplateInfo(
        val acquireExpire: AcquireExpire, // 持有有效期
        val couponType: Int, // 优惠券总类型
        val createTime: Long, // 创建时间
        val inventory: Inventory, // 库存
        val name: String, // 优惠券名称
        val nameEnglish: String, // 优惠券英文名称
        val objectInfo: ObjectInfo,
        val operateList: List<Int>, // 子优惠券活动类型
        val promotion: Promotion, // 活动
        val receiveLimit: ReceiveLimit, // 限领
        val receiveStatus: Int, // 领取状态
        val rule: Rule, // 规则
        val ruleId: Long, // 规则ID
        val sendChannel: List<Int>, // 发送渠道
        val sourceType: Int, // 来源类型
        val status: Int, // 状态
        val style: Style, // 券显示
        val templateId: String, // 模板ID
        val updateTime: Long, // 更新时间
        val useExpire: UseExpire, // 使用有效期
        val version: Long, // 版本号
        var isSelect: Boolean, // 是否被选中
        var isSpace: Boolean // 是否间隔行
) : Parcelable {
    /**
     * Every read here pairs with the write at the same position in writeToParcel. Adding a field
     * on one side only shifts every later read onto the wrong bytes, and a null string makes !!
     * throw.
     */
    private constructor(parcel: Parcel) : this(
            AcquireExpire.CREATOR.createFromParcel(parcel) as AcquireExpire,
            parcel.readInt(),
            parcel.readLong(),
            Inventory.CREATOR.createFromParcel(parcel) as Inventory,
            parcel.readString()!!,
            parcel.readString()!!,
            ObjectInfo.CREATOR.createFromParcel(parcel) as ObjectInfo,
            mutableListOf<Int>().apply {
                // Lists arrive as a size followed by that many ints, so the sequence 3,7,8,9
                // becomes [7,8,9].
                for (i in 0 until parcel.readInt()) add(parcel.readInt())
            },
            Promotion.CREATOR.createFromParcel(parcel) as Promotion,
            ReceiveLimit.CREATOR.createFromParcel(parcel) as ReceiveLimit,
            parcel.readInt(),
            Rule.CREATOR.createFromParcel(parcel) as Rule,
            parcel.readLong(),
            mutableListOf<Int>().apply {
                for (i in 0 until parcel.readInt()) add(parcel.readInt())
            },
            parcel.readInt(),
            parcel.readInt(),
            Style.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readLong(),
            UseExpire.CREATOR.createFromParcel(parcel) as UseExpire,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            acquireExpire.writeToParcel(this, 0)
            writeInt(couponType)
            writeLong(createTime)
            inventory.writeToParcel(this, 0)
            writeString(name)
            writeString(nameEnglish)
            objectInfo.writeToParcel(this, 0)
            writeInt(operateList.size)
            operateList.forEach { writeInt(it) }
            promotion.writeToParcel(this, 0)
            receiveLimit.writeToParcel(this, 0)
            writeInt(receiveStatus)
            rule.writeToParcel(this, 0)
            writeLong(ruleId)
            writeInt(sendChannel.size)
            sendChannel.forEach { writeInt(it) }
            writeInt(sourceType)
            writeInt(status)
            style.writeToParcel(this, 0)
            writeString(templateId)
            writeLong(updateTime)
            useExpire.writeToParcel(this, 0)
            writeLong(version)
            // Written as 1 or 0 because the constructor decodes the value with != 0.
            writeInt(if (isSelect) 1 else 0)
            writeInt(if (isSpace) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TemplateInfo> {
        override fun createFromParcel(parcel: Parcel): TemplateInfo {
            return TemplateInfo(parcel)
        }

        override fun newArray(size: Int): Array<TemplateInfo?> {
            return arrayOfNulls(size)
        }
    }
}

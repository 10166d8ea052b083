package com.tencent.qshareanchor.establish.model

import com.tencent.qshareanchor.model.UserInfo

/**
 * The audience selection of a plan: all accounts (isAllSelected), whole levels selected or
 * excluded, and single accounts picked or left out. Accounts are told apart by qid.
 *
 * A single account covered by a select-all (its level's, else the overall one) is recorded as
 * an exclusion when it is unticked; any other account is recorded as a pick when it is ticked.
 */
class RelatedAccountManager {

    // 等级 -> 该等级总人数（-1 为全部）
    val countLevels = mutableMapOf<Int, Long>()

    // 默认（主）Q享号
    var masterUser: UserInfo? = null

    // 等级全选状态：true 整级选中，false 整级排除
    private val levelStates = LinkedHashMap<Int, Boolean>()
    private val selectUsers = LinkedHashMap<Long, UserInfo>()
    private val excludeUsers = LinkedHashMap<Long, UserInfo>()

    // 全选：重新开始，之前的排除和等级状态作废；取消全选只留下主Q享号
    var isAllSelected: Boolean = false
        set(value) {
            field = value
            levelStates.clear()
            excludeUsers.clear()
            if (!value) {
                selectUsers.clear()
                masterUser?.let { selectUsers[it.qid] = it }
            }
        }

    fun qidGroups(): List<Int> = levelStates.filter { it.value }.keys.toList()

    fun excludeGroups(): List<Int> = levelStates.filter { !it.value }.keys.toList()

    fun levelAllSelect(level: Int): Boolean = levelStates[level] ?: isAllSelected

    fun levelAllSelect(level: Int, isSelect: Boolean) {
        levelStates[level] = isSelect
        // 整级的状态重新开始，该等级下单个的排除和选择作废
        excludeUsers.values.removeAll { it.level == level }
        selectUsers.values.removeAll { it.level == level && it.qid != masterUser?.qid }
    }

    fun selectUser(): List<UserInfo> = selectUsers.values.toList()

    fun excludeUser(): List<UserInfo> = excludeUsers.values.toList()

    fun selectUser(user: UserInfo) {
        excludeUsers.remove(user.qid)
        if (!levelAllSelect(user.level)) {
            selectUsers[user.qid] = user
        }
    }

    fun unSelectUser(user: UserInfo) {
        selectUsers.remove(user.qid)
        if (levelAllSelect(user.level)) {
            excludeUsers[user.qid] = user
        }
    }

    // 以列表替换已选的人
    fun selectUser(users: List<UserInfo>) {
        selectUsers.clear()
        users.forEach { selectUsers[it.qid] = it }
    }

    // 以列表替换排除的人
    fun unSelectUser(users: List<UserInfo>) {
        excludeUsers.clear()
        users.forEach { excludeUsers[it.qid] = it }
    }

    // 该等级下被排除的人数
    fun hasExcludeUser(level: Int): Long = excludeUsers.values.count { it.level == level }.toLong()
}

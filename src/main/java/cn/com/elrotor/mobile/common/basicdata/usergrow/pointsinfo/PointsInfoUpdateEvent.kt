package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

/**
 * 用户积分更新事件
 */
class PointsInfoUpdateEvent

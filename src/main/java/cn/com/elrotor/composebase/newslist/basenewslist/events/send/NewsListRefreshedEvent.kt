/*
 * Carries no fields, so an instance signals only through its type, which is how RxBus matches
 * subscribers.
 */
package cn.com.elrotor.composebase.newslist.basenewslist.events.send

class NewsListRefreshedEvent

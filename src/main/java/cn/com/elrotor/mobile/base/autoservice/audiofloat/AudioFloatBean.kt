/*
 * Data holder for an item shown in the floating audio player, built either from an audio URL or
 * from an id with text content. The fields the chosen constructor skips stay empty strings, and
 * equality compares the class and all six fields.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat

class AudioFloatBean {
    constructor(type: Int, pic: String?, title: String, audioUrl: String) {
        this.type = type
        // A null picture is stored as an empty string, so a null picture and an empty one compare
        // equal.
        this.pic = pic ?: ""

        this.title = title
        this.audioUrl = audioUrl
    }

    constructor(type: Int, id: String, pic: String?, title: String, content: String) {
        this.type = type
        this.pic = pic ?: ""
        this.id = id
        this.title = title
        this.content = content
    }

    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass)
            return false

        other as AudioFloatBean
        if (this.type != other.type) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.pic != other.pic) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.content != other.content) {
            return false;
        }
        if (this.audioUrl != other.audioUrl) {
            return false
        }
        return true
    }

    /**
     * Property initializers run before either constructor's body, so these defaults remain for any
     * field the constructor leaves unset.
     */
    var type = 1
    var id = ""
    var pic = ""
    var title = ""
    var content = ""
    var audioUrl = ""
}

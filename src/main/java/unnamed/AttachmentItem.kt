package unnamed

import java.io.Serializable

/** A picture or video attached to feedback: its file path and type (1 image, 2 video). */
class AttachmentItem : Serializable {
    var path: String = ""
    var type: Int = 0
}

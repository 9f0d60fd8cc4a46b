/*
 * Displays the chat preview layout when created and adds no other behaviour.
 */
package cylanor.chase.employee.mychat.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cylanor.chase.employee.R

class ChatPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_preview)
    }
}

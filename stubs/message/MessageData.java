// Stand-in for the WebView support library's web message (type 0 string, 1 array buffer).
package message;

public class MessageData {
    public Object data;
    public int type;

    public MessageData() {
    }

    public MessageData(String data) {
        this.data = data;
    }
}

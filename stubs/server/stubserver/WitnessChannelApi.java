// Stand-in for the app's backend servers: the channels of the witness videos.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wxhnpush.php action=get_channel_class (tab): the witness channels ({@link Store#witnessChannels}), data[{id, name}].
 */
class WitnessChannelApi {
    private final StubServer server;

    WitnessChannelApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.cgiAction("get_channel_class", request -> {
            List<Map<String, Object>> data = new ArrayList<>();
            synchronized (server.store().witnessChannels) {
                server.store().witnessChannels.forEach((id, name) -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", id);
                    item.put("name", name);
                    data.add(item);
                });
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("statecode", 1);
            body.put("message", "");
            body.put("data", data);
            return body;
        });
    }
}

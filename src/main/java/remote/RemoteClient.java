// The project's own Play services client whose service is a RemoteService.
package remote;

import base.BaseClient;

public class RemoteClient extends BaseClient {
}

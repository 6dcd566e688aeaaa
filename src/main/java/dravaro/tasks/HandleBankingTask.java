package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.unethicalite.api.items.Bank;

@TaskDesc(
        name = "Handle banking",
        blocking = true,
        priority = 10
)
public class HandleBankingTask extends Task {
    private final DravaroContext context;
    private final SquireDravaroConfig config;

    @Override
    public boolean run() {
        if (!config.bank()) {
            return false;
        }

        if (!Bank.isOpen()) {
            return false;
        }

        final InventorySetup setup = context.getInventorySetup();
        if (setup.matchesInventory()) {
            return false;
        }

        return setup.withdraw();
    }

    @Inject
    public HandleBankingTask(SquireDravaroConfig config, DravaroContext context) {
        this.config = config;
        this.context = context;
    }
}

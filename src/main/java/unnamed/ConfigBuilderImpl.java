/*
 * Mutable builder over a ConfigMessage held in the inherited instance field. Every setter, adder
 * and clearer first checks copyOnWrite. When the flag is set, it calls makeMutableCopy and clears
 * the flag. It then hands the instance to a static ConfigMessage method that makes the change.
 * Because the flag is cleared right after copying, a run of edits copies once and later edits go
 * to the same copy. Getters skip the check and read whatever instance is current.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigBuilderImpl extends BaseBuilder implements ConfigOrBuilder
{
	public final void addAllIds(ArrayList arrayList)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.K((ConfigMessage)this.instance, arrayList);
	}

	public final void addAllTags(ArrayList arrayList)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.P((ConfigMessage)this.instance, arrayList);
	}

	public final void clearConfig()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.h0((ConfigMessage)this.instance);
	}

	public final void clearCount()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.E0((ConfigMessage)this.instance);
	}

	public final void clearItems()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.G0((ConfigMessage)this.instance);
	}

	public final void clearOptions()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.V((ConfigMessage)this.instance);
	}

	public final void clearTags()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.d0((ConfigMessage)this.instance);
	}

	public final void clearTimestamp()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.X((ConfigMessage)this.instance);
	}

	public final void clearValues()
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.l0((ConfigMessage)this.instance);
	}

	/**
	 * Reads take no copy because they leave the instance unchanged, so before the first edit they
	 * read the starting message.
	 */
	public final String getLabel()
	{
		return ((ConfigMessage)this.instance).w();
	}

	public final String getName()
	{
		return ((ConfigMessage)this.instance).E1();
	}

	public final void setKind(int i)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.H((ConfigMessage)this.instance, i);
	}

	public final void setName(String s)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.c0((ConfigMessage)this.instance, s);
	}

	/**
	 * Calls i() on the given builder and casts the result to Config, so the stored value is what
	 * i() yields rather than the builder itself.
	 */
	public final void setConfig(ConfigBuilder configBuilder)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.y0((ConfigMessage)this.instance, (Config)configBuilder.i());
	}

	public final void setCount(int i)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.w0((ConfigMessage)this.instance, i);
	}

	/**
	 * The index i and the item from itemBuilder.i() are passed on as they are, and this method
	 * checks neither.
	 */
	public final void setItem(int i, ItemBuilder itemBuilder)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.I((ConfigMessage)this.instance, i, (Item)itemBuilder.i());
	}

	public final void setTimestamp(long l)
	{
		if(this.copyOnWrite)
		{
			this.makeMutableCopy();
			this.copyOnWrite = false;
		}
		ConfigMessage.N((ConfigMessage)this.instance, l);
	}

	public ConfigBuilderImpl(BaseMessage baseMessage)
	{
		super(baseMessage);
	}

	/**
	 * Starts from the message that ConfigMessage.B1() returns.
	 */
	public ConfigBuilderImpl()
	{
		super(ConfigMessage.B1());
	}
}
